package unnamed;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.compress.archiver.Archiver;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.SeekableByteChannel;

import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

/**
 * Wrapper for a 7z Archive writer.
 */
public class SevenZipWriter implements Archiver {

  /**
   * Wrapped archive output file.
   */
  public final SevenZOutputFile archive;
  /**
   * 关闭时接收内存channel内容的outputStream
   */
  public OutputStream outputStream;
  /**
   * Set only by the OutputStream constructor; close copies its contents to outputStream.
   */
  public SeekableByteChannel channel;
  /**
   * File Constructor.
   *
   * @param file The output file
   */
  public SevenZipWriter(final File file) {
    try {
      archive = new SevenZOutputFile(file);
    }
    catch (IOException e) {
      throw new IORuntimeException(e);
    }
  }

  /**
   * The archive is built in memory and copied to out only in close, so nothing reaches out before
   * then.
   */
  public SevenZipWriter(final OutputStream out) {
    outputStream = out;
    channel = new SeekableInMemoryByteChannel();
    try {
      archive = new SevenZOutputFile(channel);
    }
    catch (IOException e) {
      throw new IORuntimeException(e);
    }
  }

  /**
   * Writes straight to the given channel. outputStream stays null, so close copies nothing.
   */
  public SevenZipWriter(final SeekableByteChannel channel) {
    try {
      archive = new SevenZOutputFile(channel);
    }
    catch (IOException e) {
      throw new IORuntimeException(e);
    }
  }

  @Override
  public SevenZipWriter add(final File file, String parent, Filter<File> fileFilter) {
    try {
      addFile(file, parent, fileFilter);
    }
    catch (IOException e) {
      throw new IORuntimeException(e);
    }

    return this;
  }

  public SevenZOutputFile getArchive() {
    return this.archive;
  }

  /**
   * Adds a file or directory to the current archive.
   *
   * @param file       The base file to add.
   * @param parent     The parent directory.
   * @param fileFilter The file filter interface.
   * @throws IOException When an I/O error occurs.
   */
  public final void addFile(final File file, String parent, Filter<File> fileFilter) throws IOException {

    // A null filter accepts every file. A rejected directory skips its whole subtree.
    if (!(fileFilter == null || fileFilter.accept(file))) {
      return;
    }

    final SevenZOutputFile archive = this.archive;
    //磁盘A(hadoop_film)      --       压缩   --> 磁盘B（hadoop_film） --> root/hadoop_film
    //磁盘A(hadoop_film/...)  --       压缩   --> 磁盘B（hadoop_film） --> root/...

    // 构建相对路径 root '/' hadoop_film
    String path = StrUtil.isNotEmpty(parent) ? StrUtil.addSuffixIfNot(parent, "/") + file.getName() : file.getName();


    // add the archive entry.
    // 增加文件条目记录
    archive.putArchiveEntry(archive.createArchiveEntry(file, path));

    // 判断是否为一个文件夹
    if (file.isDirectory()) {
      // listFiles can return null; a null or empty listing adds only the directory entry.
      final File[] fileArray = file.listFiles();

      // 判断存在子文件
      if (ArrayUtil.isNotEmpty(fileArray)) {
        for (final File nestedFile : fileArray) {
          // Children take this entry's path as their parent, so the nesting is kept in entry
          // names.
          addFile(nestedFile, path, fileFilter);
        }
      }
    }
    else {
      // 是否为一个文件
      if (file.isFile()) {
        archive.write(FileUtil.readBytes(file));
      }

      // Closed for every non-directory, including one that is not a regular file, which gives an
      // entry with no data.
      archive.closeArchiveEntry();
    }
  }

  @Override
  public SevenZipWriter finish() {
    try {
      archive.finish();
    }
    catch (IOException e) {
      throw new IORuntimeException(e);
    }
    return this;
  }

  @Override
  public void close() {
    try {
      // Exceptions from finish are dropped so that the copy and close below still run.
      this.finish();
    }
    catch (Exception ignore) {
    }

    if (this.outputStream != null
            && channel instanceof SeekableInMemoryByteChannel) {
      try {
        // Only the in-memory case copies bytes out; a file or caller-supplied channel already
        // holds the archive.
        this.outputStream.write(((SeekableInMemoryByteChannel) channel).array(), 0, (int) channel.size());
      }
      catch (IOException e) {
        throw new IORuntimeException(e);
      }
    }
    IoUtil.close(this.archive);
  }
}
