package thwy.cust.android.ui.Base;

import hb.g_2;

import callback.RequestCallback;

final class RequestErrorConsumer implements g_2 {
  private final RequestCallback subscriber;

  private RequestErrorConsumer(RequestCallback subscriber) {
    this.subscriber = subscriber;
  }

  static g_2 create(RequestCallback subscriberArg) {
    return new RequestErrorConsumer(subscriberArg);
  }

  @Override
  public void a(Object throwable) {
    // Passes the error to onError unchanged. A value that is not a Throwable would fail this cast.
    subscriber.onError((Throwable) throwable);
  }
}
