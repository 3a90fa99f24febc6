/*
 * Events are posted into one shared PublishSubject and read back filtered by type. A
 * PublishSubject keeps no history, so subscribers receive only events posted after they subscribe.
 */
package app.events;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

// Application-wide event bus backed by a single subject
public final class RxBus {
  
  public static final RxBus INSTANCE = new RxBus();
  
  public static final PublishSubject<Object> publisher;
  
  static {
    PublishSubject<Object> subject = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<Any>()");
    publisher = subject;
  }
  
  public static <T> Observable<T> observe(Class<T> eventType) {
    if (eventType != null) {
      // ofType passes events that are instances of the class, so observing a supertype also
      // delivers its subclasses.
      Observable<T> observable = publisher.ofType(eventType);
      Intrinsics.checkNotNullExpressionValue(observable, "publisher.ofType(eventType)");
      return observable;
    } 
    Intrinsics.checkNotNullParameter(eventType, "eventType");
    throw null;
  }
  
  public static void post(Object event) {
    if (event != null) {
      publisher.onNext(event);
      return;
    } 
    Intrinsics.checkNotNullParameter(event, "event");
    throw null;
  }
}
