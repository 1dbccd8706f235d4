/*
 * Loads a class whose name is resolved at runtime and constructs it with the app Context. It then
 * reflectively calls a one-String method that returns a Double and returns the integer part as a
 * string. Any failure leaves value at 0.0, giving "0".
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.lang.reflect.Method;

final class k0 extends pblz.pgla {
    @Override
    public final Object b(long code, String key, Object arg) throws Throwable {
        double value = 0.0D;
        Context context = pblw.b().g();
        try {
            Class<?> clazz = Class.forName(new String(pblr.b((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0,
                    0L, "", new byte[]{}))));
            Object instance = clazz.getConstructor(Context.class).newInstance(context);
            Method method = clazz.getDeclaredMethod(new String(pblr.b((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217,
                    0, 0L, "", new byte[]{}))), String.class);
            // setAccessible lets the call reach a non-public method.
            method.setAccessible(true);
            value = (Double) method.invoke(instance,
                    new String(pblr.b((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "",
                    new byte[]{}))));
        } catch (Throwable ignored) {
        }
        // The int cast truncates toward zero, so 3.9 becomes "3".
        return Integer.toString((int) value);
    }

    public k0() {}
}
