/*
 * Converts objects to strings via toString, passing strings back unchanged.
 */
package ru.fenlenex.rsdh.api;

public class TypesConverter {
	public static String convertToString(Object objVal){
		return objVal.toString();
	}
	public static Object convertToObject(String strVal){		
		return strVal;
	}
}
