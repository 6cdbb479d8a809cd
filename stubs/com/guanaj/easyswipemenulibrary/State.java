// Stand-in for EasySwipeMenuLayout (com.github.anzaizai:EasySwipeMenuLayout:1.1.4): not served by the registry; only the members this project calls.
package com.guanaj.easyswipemenulibrary;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}
