/*
 * Builds an object from JSON by reflection: a no-argument instance is created, then each declared
 * field of the class and of its direct superclass is set from the JSON string under the field's
 * name.
 */
package com.obvivex.control.phone.util;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBeanMapper {
	public static <T> T fromJson(Class<T> clazzSon, String jsonStr) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		return fromJson(clazzSon, jsonObj);
	}

	public static <T> T fromJson(Class<T> clazzSon, JSONObject jsonObj) throws IllegalAccessException, InstantiationException {
		T bean = clazzSon.newInstance();
		fillFields(bean, clazzSon, jsonObj);
		Class<?> clazzSuper = clazzSon.getSuperclass();
		fillFields(bean, clazzSuper, jsonObj);
		return bean;
	}

	private static Object fillFields(Object bean, Class<?> clazz, JSONObject jsonObj) {
		Field[] fileds = clazz.getDeclaredFields();
		for (int i = 0; i < fileds.length; i++) {
			final Field field = fileds[i];
			field.setAccessible(true);
			try {
				// getString fails for absent keys, and set fails for non-String fields. Both are
				// swallowed, so such fields keep their defaults: {"name":"a"} fills a String name
				// but leaves an int field untouched.
				field.set(bean, jsonObj.getString(fileds[i].getName()));
			} catch (Exception e) {
			}
		}
		return bean;
	}
}
