/*
 * The onComplete handler that addRequest gives RxJava. It forwards completion to the
 * RequestCallback, on the main thread because addRequest observes there.
 */
package thwy.cust.android.ui.Base;

import io.reactivex.functions.Action;

import http.RequestCallback;

final class RequestCompleteAction implements Action {
  private final RequestCallback subscriber;

  private RequestCompleteAction(RequestCallback subscriber) {
    this.subscriber = subscriber;
  }

  static Action create(RequestCallback subscriberArg) {
    return new RequestCompleteAction(subscriberArg);
  }

  @Override
  public void run() {
    // Runs after the body was delivered; a failed request ends in onError instead.
    subscriber.dispatchComplete();
  }
}
