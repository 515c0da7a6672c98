package app.recipes.ui;

import com.bumptech.glide.f_2;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

/**
 * Suspend block that reads the whole resource behind url and decodes it with Charsets.UTF_8.
 */
public final class UrlTextLoader3 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final URL url;

   public UrlTextLoader3(URL url, Continuation continuation) {
      super(2, continuation);
      this.url = url;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new UrlTextLoader3(this.url, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call builds a fresh copy bound to the given continuation, so it always starts from
      // its initial state.
      return ((UrlTextLoader3)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Yields the text behind the URL, null without a URL, or the unit value when reading fails.
   @Override
   public final Object invokeSuspend(Object result) {
      Object text;
      try {
         URL source = this.url;
         String body;
         if (source != null) {
            Charset charset = Charsets.UTF_8;
            byte[] bytes = f_2.A(source);
            body = new String(bytes, charset);
         } else {
            body = null;
         }

         text = body;
      } catch (IOException e) {
         text = Unit.INSTANCE;
      }

      return text;
   }
}
