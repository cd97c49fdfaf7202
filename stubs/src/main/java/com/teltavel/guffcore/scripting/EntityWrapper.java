// Replaces the GuffCore library's EntityWrapper: an entity as scripts see it.
package com.teltavel.guffcore.scripting;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class EntityWrapper {
    public final Entity theEntity;

    public EntityWrapper(Entity entity) {
        this.theEntity = entity;
    }

    public static EntityWrapper wrapEntity(Entity entity) {
        return entity instanceof EntityLivingBase ? new LivingWrapper((EntityLivingBase) entity) : new EntityWrapper(entity);
    }

    public double getX() {
        return theEntity.field_70165_t;
    }

    public double getY() {
        return theEntity.field_70163_u;
    }

    public double getZ() {
        return theEntity.field_70161_v;
    }
}
