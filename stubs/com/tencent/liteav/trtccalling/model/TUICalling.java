// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.model;

public interface TUICalling {
    enum Type { AUDIO, VIDEO }

    enum Role { CALL, CALLED }

    enum Event { CALL_START, CALL_SUCCEED }
}
