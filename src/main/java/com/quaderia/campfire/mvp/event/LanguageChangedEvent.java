/*
 * Payload-free event whose delivery makes subscribed screens re-apply the locale and refresh text.
 */
package com.quaderia.campfire.mvp.event;

public class LanguageChangedEvent {
    // 界面语言改变事件
}
