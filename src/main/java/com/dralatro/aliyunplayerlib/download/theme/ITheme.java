package com.dralatro.aliyunplayerlib.download.theme;

/**
 * Implemented by views whose colours follow the shared Theme enum.
 */
public interface ITheme {
    /**
     * 设置主题
     * @param theme 主题
     */
    void setTheme(Theme theme);
}
