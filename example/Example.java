/*
 * Runs each helper once and prints the results: a four-byte frame goes through a CircularBuffer
 * for a hex dump and a checksum over all readable bytes, then hex and BCD conversions, a
 * 30-character number, a Base64 round trip, and a write and save of the default INI setting.
 */
import org.zalvenex.conersion.common.entity.CircularBuffer;
import org.zalvenex.conersion.common.ini.MyIniEditor;
import org.zalvenex.conersion.common.util.DataFormatUtils;
import org.zalvenex.conersion.common.util.Tool;

/**
 * 示例: 每个类用一次, 打印结果
 */
public class Example {
	public static void main(String[] args) {
		//一帧数据写入循环队列, 计算校验
		CircularBuffer buffer = new CircularBuffer(16);
		buffer.writeData(DataFormatUtils.hexStringToBytes("68010203", 0));
		System.out.println("frame: " + Tool.formart("", buffer.readData(0, buffer.getReadableSize()))
				+ " cs: " + String.format("%02x", buffer.calcCS(0, buffer.getReadableSize())));

		//16进制与BCD转换
		System.out.println("hex: " + DataFormatUtils.hex2Str(DataFormatUtils.str2hex("1234", 2, 1)));
		// Decimal 45 becomes 0x45, so the hex print reads "45".
		System.out.println("bcd of 45: " + Integer.toHexString(DataFormatUtils.dec2Bcd(45)));

		//30位编号
		System.out.println("30 no: " + Tool.create30CNo("1", "123"));

		//BASE64
		String base64 = Tool.encodeBase64("conersion".getBytes());
		System.out.println("base64: " + base64 + " -> " + new String(Tool.decodeBase64(base64)));

		//默认配置文件
		MyIniEditor ini = MyIniEditor.getInstance();
		ini.setOption("Net", "host", "meter.local");
		// The value is saved to the file before it is read back.
		ini.save();
		System.out.println("ini Net.host: " + ini.getOption("Net", "host", ""));
	}
}
