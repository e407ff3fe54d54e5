package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Predicate over one LocalMedia item, which may be video, image or audio.
 */
public interface MediaFilter {
    /**
     * 判断指定的当前媒体是否匹配
     *
     * @param media 支持包含视频，图片或者音频
     * @return true，匹配成功；反之则不匹配
     */
    boolean matches(LocalMedia media);
}
