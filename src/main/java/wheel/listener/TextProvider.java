package wheel.listener;

public interface TextProvider {
    /**
     * 提供文本，以便显示在滚轮上. <br>
     *     Provides text to be displayed on the wheel
     */
    String provideText();
}
