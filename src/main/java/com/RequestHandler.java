/*
 * Builds a request pipeline. create delegates to buildPipeline, which makes a new session from the
 * envelope's payload with a SessionModule added and stores it for getSession. It then chains the
 * pipeline's begin result through an async step and a mapping step, both on the inline executor.
 */
package com;

public final class RequestHandler implements RequestPipeline {

   public Session session;


   @Override
   public final Object getSession() {
      return this.session;
   }

   public final PendingResult buildPipeline(RequestEnvelope envelope, SessionFactory sessionFactory, Session existingSession) {
      SessionBuilder builder = sessionFactory.newSessionBuilder((RequestPayload) envelope.payload);
      builder.addModule(new SessionModule());
      // The stored session is replaced on every call, so getSession returns the most recently
      // built one.
      Pipeline pipeline = (this.session = (Session) builder.build()).getPipeline();
      ResultHolder subscriber = new ResultHolder();
      ChainedResult publisher = ChainedResult.wrap(pipeline.begin());
      TaggedFunction fn = new TaggedFunction(subscriber, 14, pipeline);
      InlineExecutor scheduler = InlineExecutor.INSTANCE;
      return ResultChains.transform(ResultChains.transformAsync(publisher, fn, scheduler), new TaggedMapper(subscriber, 9), scheduler);
   }


   @Override
   public final PendingResult create(RequestEnvelope envelope, SessionFactory sessionFactory) {
      return this.buildPipeline(envelope, sessionFactory, null);
   }

}
