/*
 * Builds one shared lookup from SQL object type names to the SQLData classes of this package, in
 * the Map<String, Class<?>> shape that JDBC accepts as a type map. The single instance is created
 * on the first getInstance call and reused after that.
 */
package ru.fenlenex.rsdh.api.classes.objtypes;

import java.util.HashMap;

public class ObjTypesMap extends HashMap<String, Class<?>> {

    private static ObjTypesMap instance;

    /**
     * Each key is the class's own SQL_TYPE_NAME, and all twelve are distinct; if two keys ever
     * matched, only the class put later would remain.
     */
    private ObjTypesMap() {
        put(TRecurrence.SQL_TYPE_NAME, TRecurrence.class);
        put(TRecDaily.SQL_TYPE_NAME, TRecDaily.class);
        put(TRecMonthly.SQL_TYPE_NAME, TRecMonthly.class);
        put(TRecMonthly1.SQL_TYPE_NAME, TRecMonthly1.class);
        put(TRecMonthly2.SQL_TYPE_NAME, TRecMonthly2.class);
        put(TRecHourly.SQL_TYPE_NAME, TRecHourly.class);
        put(TRecYearly1.SQL_TYPE_NAME, TRecYearly1.class);
        put(TRecWeekly.SQL_TYPE_NAME, TRecWeekly.class);
        put(TRecYearly2.SQL_TYPE_NAME, TRecYearly2.class);
        put(TRecMinutely.SQL_TYPE_NAME, TRecMinutely.class);
        put(TGUIFont.SQL_TYPE_NAME, TGUIFont.class);
        put(TGUIColor.SQL_TYPE_NAME, TGUIColor.class);
    }

    /**
     * Every later call returns the same object, so any entry added through it is seen by all
     * callers.
     */
    public static ObjTypesMap getInstance() {
        if (instance == null) {
            instance = new ObjTypesMap();
        }
        return instance;
    }
}
