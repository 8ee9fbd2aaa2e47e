package app.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Layout: MAGIC, one name-length byte, name bytes, one value-length byte, value bytes. For name
 * "ab" and value "x" this is 6 + 1 + 2 + 1 + 1 = 11 bytes.
 */
public class FileHeader {
	public static final byte[] MAGIC = "crypsc".getBytes();

	public final String name;
	public final String value;
	public final byte nameLength;
	public final byte valueLength;

	public FileHeader(String name, String value) {
		this.name = name;
		this.value = value;
		// Each length is stored in one byte, so parse only reads back names and values of up to
		// 127 UTF-8 bytes.
		this.nameLength = (byte) name.getBytes(StandardCharsets.UTF_8).length;
		this.valueLength = (byte) value.getBytes(StandardCharsets.UTF_8).length;
	}

	public byte[] toBytes() {
		try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
			os.write(MAGIC);
			os.write(nameLength);
			os.write(name.getBytes(StandardCharsets.UTF_8));
			os.write(valueLength);
			os.write(value.getBytes(StandardCharsets.UTF_8));

			return os.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return new byte[0];
	}

	public static FileHeader parse(byte[] bytes) {
		// The first byte (after magic) denotes the size of the first field
		byte nameLength = bytes[MAGIC.length];
		// Next bytes are the bytes of the first field
		byte[] nameBytes = Arrays.copyOfRange(bytes, MAGIC.length + 1, MAGIC.length + nameLength + 1);
		String name = new String(nameBytes, StandardCharsets.UTF_8);

		// Next byte denotes the size of the second field
		// Rest of the bytes are the bytes of the second field
		byte[] valueBytes = Arrays.copyOfRange(bytes, MAGIC.length + 1 + nameLength + 1, bytes.length);
		String value = new String(valueBytes, StandardCharsets.UTF_8);

		return new FileHeader(name, value);
	}
}
