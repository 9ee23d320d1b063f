// Stand-in for the company's server: the records it keeps, in memory, seeded from crmserver/seed.json.
package crmserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Tables of records (field name to value, as the app's beans name them). */
class Store {

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** The seed's other parts: the workbench menu, the dictionaries. */
    final Map<String, Object> seed;

    @SuppressWarnings("unchecked")
    Store() {
        Map<String, Object> s = new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        seed = (Map<String, Object>) whole(s);
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().startsWith("table_")) tables.put(e.getKey().substring(6), (List<Map<String, Object>>) e.getValue());
        }
    }

    /** Gson reads every number as a double; whole ones become ints again so "1" is not answered as "1.0". */
    @SuppressWarnings("unchecked")
    static Object whole(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < Integer.MAX_VALUE) return ((Double) o).intValue();
        if (o instanceof Map) for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) e.setValue(whole(e.getValue()));
        if (o instanceof List) for (int i = 0; i < ((List<Object>) o).size(); i++) ((List<Object>) o).set(i, whole(((List<Object>) o).get(i)));
        return o;
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /**
     * Adds rec to the table under a new id in idKey (one past the highest idKey in any table, so that records of
     * different tables sharing an id key, such as payment_id, never share an id) and returns it.
     */
    Map<String, Object> add(String name, String idKey, Map<String, Object> rec) {
        int max = 0;
        for (List<Map<String, Object>> t : tables.values()) for (Map<String, Object> r : t) max = Math.max(max, num(r.get(idKey)));
        rec.put(idKey, max + 1);
        table(name).add(rec);
        return rec;
    }

    List<Map<String, Object>> where(String name, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(name)) if (same(r.get(key), value)) out.add(r);
        return out;
    }

    Map<String, Object> one(String name, String key, Object value) {
        List<Map<String, Object>> l = where(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
