package wheel.listener;

import androidx.annotation.NonNull;

public interface TextFormatter {
    /**
     * 格式化文本. <br>
     *     Format the text
     *
     * @param data 要格式化的数据
     *             The data to format
     */
    String format(@NonNull Object data);

}
