/*
 * Creates modifier scripts and files each one as it is made. A script with no itemId goes into
 * globalModifiers; any other goes into specificModifiers under the Item that its itemId resolves
 * to in the item registry. resetScripts clears both groupings along with the base scripts, so a
 * reload does not keep stale entries. The groupings only fill through newScript.
 */
package com.teltavel.plunderrummage.scripts;

import cpw.mods.fml.common.registry.GameData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;

public class ScriptManagerModifier extends PlunderScriptManager<PlunderScriptModifier> {
    /**
     * Several scripts may share one item; each list keeps them in creation order.
     */
    public HashMap<Item, List<PlunderScriptModifier>> specificModifiers = new HashMap();
    /**
     * A HashSet, so global modifiers come out in no fixed order.
     */
    public Set<PlunderScriptModifier> globalModifiers = new HashSet();

    public ScriptManagerModifier() {
        super();
    }

    public String getTypeName() {
        return "Modifier";
    }

    public void resetScripts() {
        super.resetScripts();
        this.specificModifiers.clear();
        this.globalModifiers.clear();
    }

    public PlunderScriptModifier newScript(String fileName, String scriptText) {
        PlunderScriptModifier script = new PlunderScriptModifier(fileName, scriptText);
        if (script.getIsGlobal()) {
            this.globalModifiers.add(script);
        } else {
            Item item = GameData.getItemRegistry().func_82594_a(script.getItemId());
            // An unknown item id throws before the script is filed, so it joins neither grouping.
            if (item == null) {
                throw new IllegalArgumentException("A modifier script has tried to retrieve the item " + script.getItemId() + ", but it doesn't exist!");
            }

            List<PlunderScriptModifier> scriptList = this.specificModifiers.get(item);
            // The list is created when the first script for that item arrives.
            if (scriptList == null) {
                scriptList = new ArrayList();
                this.specificModifiers.put(item, scriptList);
            }

            scriptList.add(script);
        }

        return script;
    }
}
