package app.events;

import e.y.c.i;

import m.d.j_2;

// Application-wide event bus backed by a single subject
public final class RxBus {
  
  public static final RxBus INSTANCE = new RxBus();
  
  /**
   * Every post goes to this one subject, so every subscriber sees every event, filtered by type.
   */
  public static final m.d.c0.b_2<Object> publisher;
  
  static {
    m.d.c0.b_2<Object> subject = new m.d.c0.b_2<>();
    i.a(subject, "PublishSubject.create<Any>()");
    publisher = subject;
  }
  
  /**
   * Returns only the events that are instances of eventType; a null type fails the helper's check
   * instead of returning.
   */
  public final <T> j_2<T> observe(Class<T> eventType) {
    if (eventType != null) {
      j_2 observable = publisher.b(eventType);
      i.a(observable, "publisher.ofType(eventType)");
      return observable;
    } 
    i.a("eventType");
    throw null;
  }
  
  /**
   * A null event is rejected before it reaches the subject.
   */
  public final void post(Object event) {
    if (event != null) {
      publisher.b(event);
      return;
    } 
    i.a("event");
    throw null;
  }
}
