/*
 * Connects RxJava's value channel to RequestCallback: addRequest passes one of these as the onNext
 * consumer for each request. accept casts each item to String, which holds because addRequest
 * accepts only an Observable<String>, and then calls the callback's onSuccess.
 */
package thwy.cust.android.ui.Base;

import io.reactivex.functions.Consumer;

import http.RequestCallback;

final class RequestSuccessConsumer implements Consumer {
  private final RequestCallback subscriber;

  private RequestSuccessConsumer(RequestCallback subscriber) {
    this.subscriber = subscriber;
  }

  static Consumer create(RequestCallback subscriberArg) {
    return new RequestSuccessConsumer(subscriberArg);
  }

  @Override
  public void accept(Object result) {
    subscriber.onSuccess((String) result);
  }
}
