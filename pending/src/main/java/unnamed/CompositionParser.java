package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class CompositionParser {

  private CompositionParser() {
  }

  public static Composition parse(JsonReader reader, ParserContext context) throws IOException {
    boolean isString = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe2 keyframes = KeyframesParser.parseKeyframes(reader, context, ValueFactories.getPathFactory(), FloatValueFactory.INSTANCE, isString, false);
    return new Composition(context, keyframes);
  }
}
