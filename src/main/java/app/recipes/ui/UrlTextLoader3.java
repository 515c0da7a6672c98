package app.recipes.ui;

import com.bumptech.glide.f_2;

import continuations.Resumable;
import coroutinesupport.SuspendBlock;
import functions.TwoArgFunction;
import textsupport.TextCharsets;
import values.NoValue;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * Suspend block that reads the whole resource behind url and decodes it with TextCharsets.DEFAULT.
 */
public final class UrlTextLoader3 extends SuspendBlock implements TwoArgFunction {
   public final URL url;

   public UrlTextLoader3(URL url, Resumable continuation) {
      super(2, continuation);
      this.url = url;
   }

   @Override
   public final Resumable create(Object value, Resumable continuation) {
      return new UrlTextLoader3(this.url, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call builds a fresh copy bound to the given continuation, so it always starts from
      // its initial state.
      return ((UrlTextLoader3)this.create(scope, (Resumable)continuation)).invokeSuspend(NoValue.INSTANCE);
   }

   // Yields the text behind the URL, null without a URL, or the unit value when reading fails.
   @Override
   public final Object invokeSuspend(Object result) {
      Object text;
      try {
         URL source = this.url;
         String body;
         if (source != null) {
            Charset charset = TextCharsets.DEFAULT;
            byte[] bytes = f_2.A(source);
            body = new String(bytes, charset);
         } else {
            body = null;
         }

         text = body;
      } catch (IOException e) {
         text = NoValue.INSTANCE;
      }

      return text;
   }
}
