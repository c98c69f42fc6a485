/*
 * The onSubscribe handler that addRequest gives RxJava. The raw Consumer receives the request's
 * Disposable and ignores it; only dispatchStart is forwarded.
 */
package thwy.cust.android.ui.Base;

import io.reactivex.functions.Consumer;

import http.RequestCallback;

final class RequestSubscribeConsumer implements Consumer {
  private final RequestCallback subscriber;

  private RequestSubscribeConsumer(RequestCallback subscriber) {
    this.subscriber = subscriber;
  }

  static Consumer create(RequestCallback subscriberArg) {
    return new RequestSubscribeConsumer(subscriberArg);
  }

  @Override
  public void accept(Object disposable) {
    // Runs when addRequest subscribes, before the request is sent.
    subscriber.dispatchStart();
  }
}
