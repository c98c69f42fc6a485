package com.terminus.lock.sdk;

import java.util.List;

/**
 * Stands for com.terminus.lock.sdk.UserKeysChangedListener of the Terminus lock SDK, which no
 * registry serves: told when the user's keys change, with the places (villages) they open.
 */
public interface UserKeysChangedListener<T> {

    void onChanged(List<T> list);
}
