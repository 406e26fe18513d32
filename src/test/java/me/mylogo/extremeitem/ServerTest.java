package me.mylogo.extremeitem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plug-in in a new folder, as the README's start does.
 */
public abstract class ServerTest {

  @TempDir
  protected File root;
  protected CraftServer server;
  protected Player steve;
  private final ByteArrayOutputStream output = new ByteArrayOutputStream();

  @BeforeEach
  protected void start() throws IOException {
    server = new CraftServer(root, new PrintStream(output, true, "UTF-8"));
    server.enable();
    steve = server.getPlayer();
    output.reset();
  }

  @AfterEach
  void stop() {
    server.disable();
  }

  protected void restart() throws IOException {
    server.disable();
    start();
  }

  /**
   * Gives what was printed since the last run, these lines included.
   */
  protected String run(String... lines) throws UnsupportedEncodingException {
    for (String line : lines)
      server.handle(line);
    String printed = output.toString("UTF-8");
    output.reset();
    return printed;
  }
}
