// Replaces the GuffCore library's NBTTagger: turns a T into a compound tag and back.
package com.teltavel.guffcore.utility;

import net.minecraft.nbt.NBTTagCompound;

public interface NBTTagger<T> {
    NBTTagCompound toTag(T object);

    T fromTag(NBTTagCompound tag);
}
