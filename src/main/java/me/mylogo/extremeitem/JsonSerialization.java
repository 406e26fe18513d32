package me.mylogo.extremeitem;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Keeps a list as one JSON array in a file. The file getter gives the temporary file for true and
 * the real one for false.
 */
public class JsonSerialization<T> {

  private final Function<T, JsonObject> serializer;
  private final Function<JsonObject, T> deserializer;
  private final Function<Boolean, File> fileGetter;

  public JsonSerialization(Function<T, JsonObject> serializer, Function<JsonObject, T> deserializer,
      Function<Boolean, File> fileGetter) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.fileGetter = fileGetter;
  }

  /**
   * The saved entries in a list that can grow; empty while nothing has been saved.
   */
  public List<T> read() {
    List<T> list = new ArrayList<>();
    File file = fileGetter.apply(false);
    if (file.exists()) {
      try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
        for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray())
          list.add(deserializer.apply(element.getAsJsonObject()));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return list;
  }

  /**
   * Writes the temporary file first and then moves it over the real one, so a failed write leaves
   * the last save whole.
   */
  public void save(List<T> list) {
    JsonArray array = new JsonArray();
    list.forEach(entry -> array.add(serializer.apply(entry)));
    File temp = fileGetter.apply(true);
    temp.getParentFile().mkdirs();
    try (Writer writer = Files.newBufferedWriter(temp.toPath(), StandardCharsets.UTF_8)) {
      writer.write(array.toString());
    } catch (IOException e) {
      e.printStackTrace();
      return;
    }
    try {
      Files.move(temp.toPath(), fileGetter.apply(false).toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
