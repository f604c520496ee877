package org.zalvenex.conersion.common.entity;

/**
 * Ring buffer of bytes indexed modulo size. Empty when rPos equals wPos, so it holds at most size - 1
 * bytes; the writable and readable sizes always add up to size - 1.
 */
public class CircularBuffer {
	//循环队列的最大大小
	private int size = 2000;  
	
	//写索引
	private int wPos = 0; 
	
	//读索引 
	private int rPos = 0;     
	
	//数据
	private byte[] data;   
	
	public CircularBuffer(int size){
		if(size > 0) {
			this.size = size;
		}
		// The array is 10 bytes larger than size, but only indexes below size are used.
		this.data = new byte[this.size + 10];
	}
	
	//获取循环队列的缓存对象的大小
	public int getSize(){
		return size;
	}
	
	/**
	 * 获取当前的读索引
	 * @return
	 */
	public int getRPos(){
		return rPos;
	}
	
	/**
	 * 获取当前的写索引
	 * @return
	 */
	public int getWPos(){
		return wPos;
	}
	
	/**
	 * 判断是否有数据
	 * @return
	 */
	public boolean haveData() {
		return rPos != wPos;
	}
	
	/**
	 * 调整读索引的值
	 * @param offset 偏移量
	 * @return
	 */
	public boolean setReadPos(int offset) {
		//索引越界
		if(offset > size) {
			return false;
		}
		
		int len = getReadableSize();
		//可读大小不足
		if(offset > len) {
			return false;
		}
		
		// The read index wraps modulo size, so advancing past the end starts again at 0.
		rPos = (rPos + offset) % size;
		return true;
	}

	/**
	 * 可写的数据大小
	 * @return 可写的大小
	 */
	public int getWriteableSize(){
		// One byte stays free, so that a write never brings wPos onto rPos, which means empty.
		return (wPos < rPos ? (rPos - wPos) : ((size - wPos) + rPos)) - 1;
	}

	/**
	 * 可读大小
	 * @return 可读的大小
	 */
	public int getReadableSize(){
		return rPos <= wPos ? (wPos - rPos) : ((size - rPos) + wPos);
	}

	/**
	 * 写入数据
	 * @param wData 要写入的数据
	 * @return 写入的数据大小
	 */
	public int writeData(final byte[] wData) {
		if(wData == null) {
			return 0;
		}
		int wSize = getWriteableSize();
		//写入数据超过它最大可放的大小
		if(wData.length > wSize) {
			return 0;
		}
		
		try {
			// Wraps when the data reaches or passes the end. With size 10, wPos 7 and 5 bytes, 3
			// go to 7..9 and 2 to 0..1, leaving wPos at 2.
			if (wData.length + wPos >= size) {
				int wl = (size - wPos);
				System.arraycopy(wData, 0, data, wPos, wl);
				System.arraycopy(wData, wl, data, 0, (wData.length - wl));
				wPos = (wData.length - wl);
			} else {
				System.arraycopy(wData, 0, data, wPos, wData.length);
				wPos += wData.length;
			}

			// Returns 0 for null, for data that does not fit and on a copy failure, so a return of
			// 0 does not show which of these happened.
			return wData.length;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 读取数据
	 * @param offset 游标
	 * @param rlen 要读取数据的大小
	 * @return 读取的数据
	 */
	public byte[] readData(int offset, int rlen) {
		//参数检查
		if(offset < 0 || rlen <= 0) {
			return null;
		}
		//索引越界
		if(rlen > size || offset > size) {
			return null;
		}

		int rSize = this.getReadableSize();
		// offset is counted from rPos, so only bytes already written can be read. readData does
		// not move rPos; call setReadPos to consume them.
		if (rlen + offset > rSize) { // 要读取的数据 > 可读取的数据
			return null;
		}

		try {
			byte[] tmp = new byte[rlen];
			// Splits the copy when the range crosses the array end. With size 10, rPos 8, offset 0
			// and rlen 4, it copies 2 bytes from 8 and 2 from 0.
			if (rPos + offset < size) {
				if (rPos + offset + rlen > size) {
					int sro = (size - rPos - offset);
					System.arraycopy(data, (rPos + offset), tmp, 0, sro);
					System.arraycopy(data, 0, tmp, sro, rlen - sro);
				} else {
					System.arraycopy(data, (rPos + offset), tmp, 0, rlen);
				}
			} else {
				System.arraycopy(data, (rPos + offset) % size, tmp, 0, rlen);
			}
			return tmp;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public byte getByte(int offset) {
		byte b = 0;
		try {
			// offset is relative to rPos and is not checked against the readable size.
			b = data[(rPos + offset) % size];
		} catch(Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	//计算累加校验
	public byte calcCS(int start, int end) {  
		byte cs = 0;  
		for(int i = start; i < end; ++i) {  
			cs += data[(rPos + i) % size];  
		}  
		return cs;  
	}
}
