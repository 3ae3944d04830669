package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * 资源解码器，将给定的模型解码为可以使用的资源形式。
 */
public interface ResourceDecoder2 {

    /**
     * 判断当前的解码器是否能处理给定的模型
     * @param model 模型数据
     * @param options 解码选项
     */
    boolean handles(Object model, Options options) throws IOException;

    /**
     * 解码数据，返回解码的资源数据.
     * @param model 模型数据
     * @param w 给定的宽度
     * @param h 给定的高度
     * @param options 解码选项
     */
    Resource decode(Object model, int w, int h, Options options) throws IOException;

}
