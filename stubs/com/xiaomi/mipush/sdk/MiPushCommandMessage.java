// Stand-in for Xiaomi MiPush (vendor jar MiPush_SDK_Client): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.xiaomi.mipush.sdk;

import android.content.Intent;

import java.util.List;

/** A command's result, read from the extras command, command_arguments (a string list), result_code (long) and reason. */
public class MiPushCommandMessage {
    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;
    private final String reason;

    MiPushCommandMessage(Intent intent) {
        command = intent.getStringExtra("command");
        commandArguments = intent.getStringArrayListExtra("command_arguments");
        resultCode = intent.getLongExtra("result_code", 0L);
        reason = intent.getStringExtra("reason");
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments
                + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
