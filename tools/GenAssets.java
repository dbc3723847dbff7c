import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Writes the placeholder data and art: the .frameanimation files and their PNG images under
 * src/main/assets, the launcher icon and the placeholder sounds under src/main/res.
 * Each module is one solid shape in its own colour; a module that is a button carries its word.
 * Run from the project root: java tools/GenAssets.java
 */
public class GenAssets {

	/** One action: its word (null for no word), size, frame count, frame delay and collision boxes. */
	static class Action {
		String word;
		int w, h, frames, delay;
		/** Boxes as {x, y, w, h, flags}, given to frames from firstBoxFrame on. */
		int[][] boxes;
		int firstBoxFrame;

		Action(String word, int w, int h) {
			this(word, w, h, 1, 1);
		}

		Action(String word, int w, int h, int frames, int delay, int[]... boxes) {
			this.word = word;
			this.w = w;
			this.h = h;
			this.frames = frames;
			this.delay = delay;
			this.boxes = boxes;
		}
	}

	static int[] body(int w, int h) {
		return new int[] { -w / 2, -h / 2, w, h, 1 };
	}

	static Action plane(String word, int w, int h) {
		// type 0 box: the body; type 1 box: the muzzle, where the bullets start
		return new Action(word, w, h, 1, 1, body(w, h), new int[] { -2, -h / 2 - 8, 4, 4, 2 });
	}

	/** PlaneBattle2 actions by index, as the code plays them. */
	static final Action[] PLANE_BATTLE_ACTIONS = {
		new Action("BEGIN", 270, 90),		// 0
		new Action("ABOUT", 80, 80),
		new Action("SHOP", 74, 74),
		new Action("SOUND", 80, 80),
		new Action("MUTE", 80, 80),
		plane("A", 80, 80),			// 5: planes A, B, C
		plane("B", 90, 90),
		plane("C", 100, 100),
		new Action("GIFT", 100, 100),
		new Action("GOLD", 100, 100),
		new Action("LIFE", 100, 100),		// 10
		new Action("BOMB", 100, 100),
		new Action("FIRE", 100, 100),
		new Action("BOSS", 128, 160, 1, 1, body(128, 160)),	// 13: enemies
		new Action("E1", 64, 80, 1, 1, body(64, 80)),
		new Action("E0", 48, 40, 1, 1, body(48, 40)),
		new Action("MISSILE", 32, 80, 1, 1, body(32, 80)),
		new Action("CLAIM", 245, 90),
		new Action("PAUSE", 64, 64),
		new Action("AGAIN", 200, 70),
		new Action("BACK", 68, 50),		// 20
		new Action("FIRE", 54, 54),
		new Action("BOMB", 54, 54),
		new Action(null, 8, 24),		// 23: bullets
		new Action(null, 12, 24),
		new Action("$", 32, 32, 1, 1, body(32, 32)),	// 25: coin
		new Action("RESUME", 270, 90),
		new Action("RESTART", 270, 90),
		new Action("MENU", 270, 90),
		new Action("-", 54, 54),
		new Action("x2", 80, 90),		// 30
		new Action("SHIELD", 80, 90),
		new Action("LOCK", 100, 100),
		new Action("BEST", 200, 60),
		new Action("LIFE", 54, 54),
		new Action("REVIVE", 74, 74),
		new Action("OK", 200, 70),
		new Action("MORE", 80, 80),
	};

	/** PlaneBattle2 module sizes that differ from the default 48 x 48: {first index, last index, w, h}. */
	static final int[][] PLANE_BATTLE_SIZES = {
		{ 11, 11, 480, 800 }, { 80, 80, 480, 800 }, { 83, 83, 480, 800 }, { 119, 119, 480, 800 },
		{ 14, 23, 28, 40 }, { 27, 35, 20, 28 }, { 86, 86, 20, 28 }, { 89, 89, 20, 28 },
		{ 36, 46, 16, 22 }, { 117, 118, 16, 22 }, { 70, 70, 480, 200 }, { 141, 142, 240, 120 },
		{ 50, 51, 400, 140 }, { 6, 6, 476, 360 },
	};

	public static void main(String[] args) throws IOException {
		writeAnimation("PlaneBattle2", 143, PLANE_BATTLE_SIZES, PLANE_BATTLE_ACTIONS);
		writeAnimation("effect_0", 1, new int[0][], new Action[] { new Action(null, 32, 32, 4, 2) });
		// action 0 is the death blast, played once; module 17 is the bomb's screen blast
		writeAnimation("effect_blast", 18, new int[][] { { 17, 17, 448, 400 } },
				new Action[] { new Action(null, 96, 96, 4, 2), new Action(null, 48, 48, 3, 2) });
		writeAnimation("effect_shield", 1, new int[0][],
				new Action[] { new Action(null, 120, 120, 2, 4), new Action(null, 120, 120, 2, 4) });
		// the laser warns for two frames, then its beam (type 1 box) crosses the screen
		Action laser = new Action(null, 480, 40, 4, 10, new int[] { -240, -20, 480, 40, 2 });
		laser.firstBoxFrame = 2;
		writeAnimation("effect_laser", 1, new int[0][], new Action[] { laser });

		BufferedImage icon = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = icon.createGraphics();
		g.setColor(new Color(0x2E7DD7));
		g.fillOval(2, 2, 44, 44);
		g.dispose();
		ImageIO.write(icon, "png", new File("src/main/res/drawable/icon.png"));

		String[] sounds = { "bullet", "button", "daojishi", "enemy1_down", "enemy2_down", "enemy3_down", "game",
				"game_over", "get_bomb", "get_double_laser", "laser", "out_porp", "shield", "use_bomb", "warning" };
		for (int i = 0; i < sounds.length; i++) {
			writeSound(new File("src/main/res/raw/" + sounds[i] + ".wav"), 220 + 40 * i);
		}
	}

	/** Writes name.frameanimation and name.png: one image holding every module, then the actions. */
	static void writeAnimation(String name, int moduleCount, int[][] sizes, Action[] actions) throws IOException {
		List<int[]> modules = new ArrayList<>(); // {x, y, w, h}
		List<String> words = new ArrayList<>();
		for (int i = 0; i < moduleCount; i++) {
			int w = 48, h = 48;
			for (int[] s : sizes) {
				if (i >= s[0] && i <= s[1]) {
					w = s[2];
					h = s[3];
				}
			}
			modules.add(new int[] { 0, 0, w, h });
			words.add(null);
		}
		// each action's picture is a module of its own, after the ones the code names
		int[] actionModule = new int[actions.length];
		for (int a = 0; a < actions.length; a++) {
			actionModule[a] = modules.size();
			modules.add(new int[] { 0, 0, actions[a].w, actions[a].h });
			words.add(actions[a].word);
		}
		int imageHeight = pack(modules, 1024);

		BufferedImage image = new BufferedImage(1024, imageHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		for (int i = 0; i < modules.size(); i++) {
			int[] m = modules.get(i);
			Color c = Color.getHSBColor((i * 0.618034f) % 1f, 0.55f, m[2] * m[3] >= 480 * 200 ? 0.35f : 0.85f);
			g.setColor(c);
			g.fillRect(m[0], m[1], m[2], m[3]);
			String word = words.get(i);
			if (word != null) {
				boolean light = c.getRed() * 0.299 + c.getGreen() * 0.587 + c.getBlue() * 0.114 > 140;
				g.setColor(light ? Color.BLACK : Color.WHITE);
				int size = Math.min(m[3] / 2, 28);
				g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
				FontMetrics fm = g.getFontMetrics();
				while (fm.stringWidth(word) > m[2] - 4 && size > 6) {
					g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, --size));
					fm = g.getFontMetrics();
				}
				g.drawString(word, m[0] + (m[2] - fm.stringWidth(word)) / 2,
						m[1] + (m[3] + fm.getAscent() - fm.getDescent()) / 2);
			}
		}
		g.dispose();
		ImageIO.write(image, "png", new File("src/main/assets/" + name + ".png"));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(1);
		out.writeUTF(name + ".png");
		out.writeShort(modules.size());
		for (int[] m : modules) {
			for (int v : m) {
				out.writeShort(v);
			}
		}
		int frameCount = 0;
		for (Action a : actions) {
			frameCount += a.frames;
		}
		out.writeShort(frameCount);
		for (int a = 0; a < actions.length; a++) {
			Action action = actions[a];
			for (int f = 0; f < action.frames; f++) {
				// one module element, centred on the sprite's position
				out.writeByte(1);
				out.writeShort(0);
				out.writeShort(0);
				out.writeShort(actionModule[a]);
				out.writeShort(-action.w / 2);
				out.writeShort(-action.h / 2);
				out.writeShort(0);
				out.writeShort(0);
				out.writeShort(0);
				int[][] boxes = f >= action.firstBoxFrame ? action.boxes : new int[0][];
				out.writeByte(boxes.length);
				for (int[] box : boxes) {
					for (int v : box) {
						out.writeShort(v);
					}
				}
			}
		}
		out.writeShort(actions.length);
		int frame = 0;
		for (int a = 0; a < actions.length; a++) {
			out.writeUTF("action" + a);
			out.writeByte(actions[a].frames);
			for (int f = 0; f < actions[a].frames; f++) {
				out.writeShort(frame++);
				out.writeShort(actions[a].delay);
			}
		}
		try (FileOutputStream file = new FileOutputStream("src/main/assets/" + name + ".frameanimation")) {
			bytes.writeTo(file);
		}
	}

	/** Places the modules in rows of the given width; returns the image height. */
	static int pack(List<int[]> modules, int width) {
		int x = 0, y = 0, rowHeight = 0;
		for (int[] m : modules) {
			if (x + m[2] > width) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			m[0] = x;
			m[1] = y;
			x += m[2];
			rowHeight = Math.max(rowHeight, m[3]);
		}
		return y + rowHeight;
	}

	/** A 0.1 s tone, 8 kHz 8-bit mono WAV. */
	static void writeSound(File file, int frequency) throws IOException {
		int samples = 800;
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeBytes("RIFF");
			out.writeInt(Integer.reverseBytes(36 + samples));
			out.writeBytes("WAVEfmt ");
			out.writeInt(Integer.reverseBytes(16));
			out.writeShort(Short.reverseBytes((short) 1));
			out.writeShort(Short.reverseBytes((short) 1));
			out.writeInt(Integer.reverseBytes(8000));
			out.writeInt(Integer.reverseBytes(8000));
			out.writeShort(Short.reverseBytes((short) 1));
			out.writeShort(Short.reverseBytes((short) 8));
			out.writeBytes("data");
			out.writeInt(Integer.reverseBytes(samples));
			for (int i = 0; i < samples; i++) {
				out.writeByte((int) (128 + 60 * Math.sin(2 * Math.PI * frequency * i / 8000.0)));
			}
		}
	}
}
