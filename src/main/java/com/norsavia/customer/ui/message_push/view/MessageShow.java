/*
 * View callbacks: a loaded message list, or a finished delete.
 */
package com.norsavia.customer.ui.message_push.view;

import com.norsavia.customer.entity.MessageEntity;

public interface MessageShow {
    void OnMessageShow(MessageEntity entity);

    void OnMessageShow();
}
