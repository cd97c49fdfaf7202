/*
 * Wraps a modifier script whose itemId field ties it to one item. When that field is null the
 * script counts as global, and ScriptManagerModifier files it accordingly. modifyReward passes the
 * original stack as the default result.
 */
package com.teltavel.plunderrummage.scripts;

import net.minecraft.item.ItemStack;

public class PlunderScriptModifier extends PlunderScript {
    private String itemId;

    public PlunderScriptModifier(String fileName, String _scriptString) {
        super(fileName, _scriptString);
        this.itemId = (String)this.getFieldSafety("itemId", null);
    }

    public String getItemId() {
        return this.itemId;
    }

    public boolean getIsGlobal() {
        return this.itemId == null;
    }

    public ItemStack modifyReward(ItemStack reward, String difficulty) {
        return (ItemStack)this.invokeFunctionWithSafety("modifyReward", reward, new Object[]{reward, difficulty});
    }
}
