// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.model.impl.base;

/** The signalling payload of a call invitation; the project only carries it. */
public class SignallingData {
}
