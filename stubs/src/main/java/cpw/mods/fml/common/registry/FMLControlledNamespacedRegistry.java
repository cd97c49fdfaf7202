// Stand-in for Forge's registry (FML for Minecraft 1.7.10): names and ids of blocks or items.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class FMLControlledNamespacedRegistry<T> {
    private final Map<String, T> byName = new HashMap<String, T>();
    private final Map<Integer, T> byId = new HashMap<Integer, T>();
    private final Map<T, String> names = new HashMap<T, String>();
    /**
     * Ids for names added without one count up from 4096; Forge picks free ids instead.
     */
    private int nextId = 4096;

    void add(int id, String name, T object) {
        byName.put(name, object);
        byId.put(id, object);
        names.put(object, name);
    }

    void add(String name, T object) {
        add(nextId++, name, object);
    }

    public T func_82594_a(String name) {
        return byName.get(name);
    }

    public T func_148754_a(int id) {
        return byId.get(id);
    }

    public String func_148750_c(Object object) {
        return names.get(object);
    }
}
