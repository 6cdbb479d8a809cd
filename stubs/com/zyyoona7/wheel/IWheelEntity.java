// Stand-in for WheelView by zyyoona7 (com.zyyoona7:wheelview:1.0.7): not served by the registry; only the members this project calls.
package com.zyyoona7.wheel;

/** An item that names the text a wheel shows for it. */
public interface IWheelEntity {
    String getWheelText();
}
