/*
 * Connects RxJava's error channel to RequestCallback: addRequest passes one of these as the
 * onError consumer for each request. accept casts the incoming object to Throwable and hands it to
 * that request's callback.
 */
package thwy.cust.android.ui.Base;

import io.reactivex.functions.Consumer;

import http.RequestCallback;

final class RequestErrorConsumer implements Consumer {
  private final RequestCallback subscriber;

  private RequestErrorConsumer(RequestCallback subscriber) {
    this.subscriber = subscriber;
  }

  static Consumer create(RequestCallback subscriberArg) {
    return new RequestErrorConsumer(subscriberArg);
  }

  @Override
  public void accept(Object throwable) {
    subscriber.onError((Throwable) throwable);
  }
}
