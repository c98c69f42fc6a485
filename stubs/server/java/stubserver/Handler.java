/*
 * Stand-in back end: one command of the app's back end ("Class/Command"), computing its reply from
 * the request and the store (and changing the store where the command does).
 */
package stubserver;

public interface Handler {
    Reply handle(Request request, Store store) throws Exception;
}
