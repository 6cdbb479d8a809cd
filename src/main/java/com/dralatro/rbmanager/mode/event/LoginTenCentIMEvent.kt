package com.dralatro.rbmanager.mode.event

/**
 * 触发登录腾讯IM事件
 */
class LoginTenCentIMEvent
