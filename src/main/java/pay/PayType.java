package pay;

/**
 * Values match PayManager.ACTION_PAY and ACTION_AUTH.
 */
public class PayType {
    /**
     * 支付
     */
    public static final int TYPE_PAY = 1;//支付
    /**
     * 授权
     */
    public static final int TYPE_AUTH = 2;//授权
}
