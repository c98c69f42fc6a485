package thwy.cust.android.ui.Base;

import hb.g_2;

import callback.RequestCallback;

final class RequestSuccessConsumer implements g_2 {
  private final RequestCallback subscriber;

  private RequestSuccessConsumer(RequestCallback subscriber) {
    this.subscriber = subscriber;
  }

  static g_2 create(RequestCallback subscriberArg) {
    return new RequestSuccessConsumer(subscriberArg);
  }

  @Override
  public void a(Object result) {
    // The cast holds because addRequest only passes y_2<String> sources. Any other element type
    // would throw ClassCastException here.
    subscriber.onSuccess((String) result);
  }
}
