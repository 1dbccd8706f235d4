/*
 * Reads the type arguments of a class's direct generic superclass and can instantiate one of them
 * reflectively. resolveTypeArgument returns the class at a zero-based index and the argument
 * count, falling back to Object; createTypeArgument takes a one-based index, checks that result
 * and builds an instance.
 */
package util.reflect;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.ReflectUtils;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeArgumentHelper {
    public static final String TAG = "GenericHelper";


    public static <T> T createTypeArgument(Class clazz, int index) {


        Pair<Class, Integer> typeAndCount = resolveTypeArgument(clazz, index - 1);


        // Returns null when the index exceeds the argument count, or when the class is an
        // interface, is abstract or is Object itself. Index 0 resolves position -1, which gives
        // Object and so also yields null.
        if (typeAndCount.second < index || typeAndCount.first.isInterface() ||
                Modifier.isAbstract(typeAndCount.first.getModifiers()) || TextUtils.equals(typeAndCount.first.getName(), "java.lang.Object")) {

            return null;
        }

        return ReflectUtils.reflect(typeAndCount.first).newInstance().get();

    }

    public static Pair<Class, Integer> resolveTypeArgument(Class clazz, int index) {

        Type type= clazz.getGenericSuperclass();
        //判断父类是否是参数化类型，如果不是，那么就无法生成类型
        if (!(type instanceof ParameterizedType)) {

            return Pair.create(Object.class, 0);
        }
        //强制类型转为参数类型
        ParameterizedType parameterizedType = (ParameterizedType) type;

        // 获取父类的实际类型参数
        Type[] types = parameterizedType.getActualTypeArguments();
        //下标越界时指向Object

        if (index >= types.length || index < 0) {

            return Pair.create(Object.class, types.length);
        }

        //如果不是具体的类（如泛型 T），就把他指向Object
        if (!(types[index] instanceof Class)) {
            // For Base<String, List<X>>, index 1 is a ParameterizedType, not a Class, so the
            // result becomes Object with count 2.
            return Pair.create(Object.class, types.length);
        }

        return Pair.create((Class) types[index], types.length);

    }

}
