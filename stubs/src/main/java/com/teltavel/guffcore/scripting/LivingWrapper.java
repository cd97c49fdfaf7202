// Replaces the GuffCore library's LivingWrapper: a living entity as scripts see it.
package com.teltavel.guffcore.scripting;

import net.minecraft.entity.EntityLivingBase;

public class LivingWrapper extends EntityWrapper {
    public LivingWrapper(EntityLivingBase entity) {
        super(entity);
    }
}
