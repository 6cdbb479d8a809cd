package com.evbelor.lib.mvvm.exception

/** Thrown when a request is made while the phone has no network. */
class NoNetworkException : Exception()
