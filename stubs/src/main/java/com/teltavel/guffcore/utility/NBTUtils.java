// Replaces the GuffCore library's NBTUtils: lists to and from tag lists.
package com.teltavel.guffcore.utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagList;

public class NBTUtils {
    public static <T> NBTTagList toTagList(List<T> list, NBTTagger<T> tagger) {
        NBTTagList tags = new NBTTagList();
        for (T object : list) {
            tags.func_74742_a(tagger.toTag(object));
        }
        return tags;
    }

    public static <T> List<T> fromTagList(NBTTagList tags, NBTTagger<T> tagger) {
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < tags.func_74745_c(); ++i) {
            list.add(tagger.fromTag(tags.func_150305_b(i)));
        }
        return list;
    }
}
