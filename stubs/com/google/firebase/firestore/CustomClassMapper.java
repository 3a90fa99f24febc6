// Stand-in for the object mapping of firebase-firestore (com.google.firebase.firestore.util.CustomClassMapper):
// objects to document maps through public getters (getX/isX) and public fields, enums by name, nested objects as
// maps, numbers as long/double, Date as Timestamp, a null @ServerTimestamp property as the write's time; and back
// through the no-argument constructor, then setters, else the field of that name (Kotlin vals), by its generic type.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class CustomClassMapper {

  private CustomClassMapper() {
  }

  static Object serialize(Object o, Timestamp now) {
    if (o == null || o instanceof String || o instanceof Boolean || o instanceof Timestamp
        || o instanceof DocumentReference) return o;
    if (o instanceof Double || o instanceof Float) return ((Number) o).doubleValue();
    // Other Number types (Short, Byte, BigDecimal and so on) become long here, dropping any
    // fraction; the real mapper rejects them.
    if (o instanceof Number) return ((Number) o).longValue();
    // The real mapper rejects Character; here it becomes a one-character String.
    if (o instanceof Character) return o.toString();
    if (o instanceof Date) return new Timestamp((Date) o);
    if (o instanceof Enum) return ((Enum<?>) o).name();
    // Arrays and any Iterable become lists; the real mapper rejects arrays and collections that
    // are not Lists.
    if (o instanceof Iterable || o.getClass().isArray()) {
      List<Object> list = new ArrayList<>();
      if (o instanceof Iterable) for (Object element : (Iterable<?>) o) list.add(serialize(element, now));
      else for (int i = 0; i < Array.getLength(o); i++) list.add(serialize(Array.get(o, i), now));
      return list;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    if (o instanceof Map) {
      // Keys are turned to text with String.valueOf; the real mapper rejects maps with non-String
      // keys.
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) map.put(String.valueOf(entry.getKey()), serialize(entry.getValue(), now));
      return map;
    }
    try {
      for (Map.Entry<String, AccessibleObject> property : properties(o.getClass()).entrySet()) {
        AccessibleObject member = property.getValue();
        Object value = member instanceof Method ? ((Method) member).invoke(o) : ((Field) member).get(o);
        if (value == null && now != null && (member.isAnnotationPresent(ServerTimestamp.class)
            || isAnnotated(field(o.getClass(), property.getKey())))) value = now;
        map.put(property.getKey(), serialize(value, now));
      }
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Could not serialize object of class " + o.getClass().getName(), e);
    }
    return map;
  }

  private static boolean isAnnotated(Field field) {
    return field != null && field.isAnnotationPresent(ServerTimestamp.class);
  }

  private static Map<String, AccessibleObject> properties(Class<?> type) {
    Map<String, AccessibleObject> properties = new TreeMap<>();
    for (Method method : type.getMethods()) {
      String name = method.getName();
      Class<?> returns = method.getReturnType();
      if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0 || method.isBridge()
          || method.getDeclaringClass() == Object.class || returns == void.class) continue;
      if (name.startsWith("get") && name.length() > 3) {
        properties.put(decapitalize(name.substring(3)), method);
      } else if (name.startsWith("is") && name.length() > 2 && (returns == boolean.class || returns == Boolean.class)) {
        properties.put(decapitalize(name.substring(2)), method);
      }
    }
    for (Field field : type.getFields()) {
      if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
        properties.putIfAbsent(field.getName(), field);
      }
    }
    return properties;
  }

  private static String decapitalize(String name) {
    return Character.toLowerCase(name.charAt(0)) + name.substring(1);
  }

  /** The instance field of that name (or "is" + Name) in the class or its superclasses. */
  private static Field field(Class<?> type, String name) {
    String isName = "is" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (; type != null; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers()) && (field.getName().equals(name) || field.getName().equals(isName))) {
          return field;
        }
      }
    }
    return null;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static Object convert(Object value, Type type) {
    Class<?> raw = raw(type);
    if (value == null) return null;
    // A long beyond the int range is cut silently by intValue(); the real mapper throws for it.
    if (raw == int.class || raw == Integer.class) return ((Number) value).intValue();
    if (raw == long.class || raw == Long.class) return ((Number) value).longValue();
    if (raw == double.class || raw == Double.class) return ((Number) value).doubleValue();
    if (raw == float.class || raw == Float.class) return ((Number) value).floatValue();
    if (raw == boolean.class) return (Boolean) value;
    if (raw == Date.class) return ((Timestamp) value).toDate();
    if (raw.isEnum()) return Enum.valueOf((Class) raw, (String) value);
    if (Collection.class.isAssignableFrom(raw) || raw == Iterable.class) {
      List<Object> list = new ArrayList<>();
      for (Object element : (List<?>) value) list.add(convert(element, argument(type, 0)));
      return list;
    }
    if (Map.class.isAssignableFrom(raw)) {
      Map<String, Object> map = new LinkedHashMap<>();
      for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
        map.put(entry.getKey(), convert(entry.getValue(), argument(type, 1)));
      }
      return map;
    }
    if (raw.isInstance(value)) return value;
    try {
      Constructor<?> constructor = raw.getDeclaredConstructor();
      constructor.setAccessible(true);
      Object bean = constructor.newInstance();
      for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
        String name = entry.getKey();
        Method setter = null;
        for (Method method : raw.getMethods()) {
          if (method.getName().equals("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1))
              && method.getParameterCount() == 1 && !Modifier.isStatic(method.getModifiers())) setter = method;
        }
        Field field = setter == null ? field(raw, name) : null;
        Type target = setter != null ? setter.getGenericParameterTypes()[0] : field != null ? field.getGenericType() : null;
        // Entries without a setter or field are dropped silently; the real mapper logs a warning.
        if (target == null || (entry.getValue() == null && raw(target).isPrimitive())) continue;
        Object converted = convert(entry.getValue(), target);
        if (setter != null) {
          setter.invoke(bean, converted);
        } else {
          field.setAccessible(true);
          field.set(bean, converted);
        }
      }
      return bean;
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new RuntimeException("Could not deserialize object. Class " + raw.getName()
          + " needs a no-argument constructor and matching properties", e);
    }
  }

  private static Class<?> raw(Type type) {
    if (type instanceof Class) return (Class<?>) type;
    if (type instanceof ParameterizedType) return raw(((ParameterizedType) type).getRawType());
    if (type instanceof WildcardType) return raw(((WildcardType) type).getUpperBounds()[0]);
    if (type instanceof TypeVariable) return raw(((TypeVariable<?>) type).getBounds()[0]);
    return Object.class;
  }

  private static Type argument(Type type, int index) {
    Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
    return arguments != null && arguments.length > index ? arguments[index] : Object.class;
  }

  /** Firestore's order across types: null, boolean, number, timestamp, string, then others. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static int compareValues(Object a, Object b) {
    int rankA = rank(a);
    int rankB = rank(b);
    if (rankA != rankB) return Integer.compare(rankA, rankB);
    // Double.compare puts NaN after every other number, where Firestore orders NaN before all
    // numbers.
    if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
    // Lists and maps are compared by their text here; Firestore compares arrays element by element
    // and maps by key.
    return Objects.equals(a, b) ? 0 : String.valueOf(a).compareTo(String.valueOf(b)) < 0 ? -1 : 1;
  }

  private static int rank(Object value) {
    if (value == null) return 0;
    if (value instanceof Boolean) return 1;
    if (value instanceof Number) return 2;
    if (value instanceof Timestamp) return 3;
    if (value instanceof String) return 4;
    return value instanceof DocumentReference ? 5 : value instanceof List ? 6 : 7;
  }
}
