/*
 * Names the four colour themes that can be passed to a theme setter.
 */
package com.dralatro.aliyunplayerlib.download.theme;

public enum Theme {
    Blue,
    Green,
    Orange,
    Red,
}
