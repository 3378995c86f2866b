/*
 * Finds .apk files under one directory tree and posts the list to a Handler. The Builder sets the
 * path and Handler and creates the shared result list and work queue. scanApkFile checks top-level
 * entries itself, queues each visible subdirectory and submits one task per subdirectory to a pool
 * sized to the CPU count. It then blocks until the pool ends and posts message 35 carrying the
 * list. Tasks all drain the same queue, pushing deeper subdirectories back onto it.
 */
package com.jalmetro.filemanager.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 扫描Apk文件
 */
public class ScanApkFileUtil {

    private static final String TAG = ScanApkFileUtil.class.getSimpleName();

    /**
     * Written by all worker threads at once, and this same list object is what the completion
     * message carries.
     */
    private CopyOnWriteArrayList<File> mFileResult;
    private ConcurrentLinkedQueue<File> mFileConcurrentLinkedQueue;
    private Handler mHandler = null;
    private String mFilePath;

    /**
     * Create by Builder to rewrite mFilePath
     */
    public static class Builder {
        private final Handler mHandler;
        private String mFilePath;

        public Builder(Handler handler) {
            mHandler = handler;
        }

        public Builder setFilePath(String filePath) {
            this.mFilePath = filePath;
            return this;
        }

        private void applyConfig(ScanApkFileUtil scanApkFileUtil) {
            scanApkFileUtil.mFilePath = mFilePath;
            scanApkFileUtil.mHandler = mHandler;
            scanApkFileUtil.mFileResult = new CopyOnWriteArrayList<>();
            scanApkFileUtil.mFileConcurrentLinkedQueue = new ConcurrentLinkedQueue<>();
        }

        public ScanApkFileUtil create() {
            ScanApkFileUtil scanApkFileUtil = new ScanApkFileUtil();
            applyConfig(scanApkFileUtil);
            return scanApkFileUtil;
        }
    }

    /**
     * 扫描文件夹
     */
    public void scanApkFile() {

        if (mFilePath == null || mFilePath.isEmpty()) {
            return;
        }

        File file = new File(mFilePath);
        // Missing paths and plain files return silently, so no message is posted in those cases.
        if (!file.exists() || file.isFile()) {
            return;
        }

        // Clears results from an earlier call on this instance, because the same list is reused.
        mFileResult.clear();

        // Names beginning with "." are dropped, both files and directories.
        File[] files = file.listFiles(new FilenameFilter() { //读取指定目录下的所有目录和文件
            @Override
            public boolean accept(File dir, String name) {
                //把隐藏目录过滤掉
                return !name.startsWith(".");
            }
        });
        // listFiles can yield null on an I/O error; treating that as empty still lets the
        // completion message go out.
        if (files == null) files = new File[0];
        LogTracer.INSTANCE.print(TAG, "scanApkFile files :" + files.length);

        // With no subdirectories the list stays empty, so the pool gets no tasks and terminates at
        // once.
        List<Runnable> taskList = new ArrayList<>();
        for (File child : files) {
            //如果是文件夹添加到线程池中去执行，不是则不去扫描
            if (child.isDirectory()) {
                mFileConcurrentLinkedQueue.offer(child);
                //添加任务线程
                taskList.add(new Runnable() {
                    @Override
                    public void run() {
                        scanFile();
                    }
                });
            } else {
                // The suffix test ignores case, so "Game.APK" matches.
                if (child.getName().toLowerCase().endsWith(".apk")) {//判断文件名是不是.apk为结尾的
                    mFileResult.add(child);
                    LogTracer.INSTANCE.print(TAG, "current apk file : " + child.getName());
                }
            }
        }
        ExecutorService threadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        for (Runnable task : taskList) {
            threadPool.submit(task);//提交线程
        }
        threadPool.shutdown();//停止线程池

        // Polls once a second, so the message can trail the last task by up to a second; an
        // interrupt is only logged and waiting continues.
        while (!threadPool.isTerminated()) {
            try {
                TimeUnit.SECONDS.sleep(1);//休眠1秒，等待线程池子线程都执行完毕。
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Message message = Message.obtain();
        message.what = 35; //扫描完成
        message.obj = mFileResult;
        mHandler.sendMessage(message);
    }

    private void scanFile() {
        while (!mFileConcurrentLinkedQueue.isEmpty()) {
            File currentFile = mFileConcurrentLinkedQueue.poll();
            // Another task may take the last entry between the isEmpty check and poll, leaving
            // null here.
            if (currentFile == null) break;
            File[] files = currentFile.listFiles(new FilenameFilter() { //读取指定目录下的所有目录和文件
                @Override
                public boolean accept(File dir, String name) {
                    //把隐藏目录过滤掉
                    return !name.startsWith(".");
                }
            });
            // Unreadable directories are skipped.
            if (files == null) continue;
            for (File file : files) {
                //如果是文件夹添加到线程池中去执行，不是则不去扫描
                if (file.isDirectory()) {
                    mFileConcurrentLinkedQueue.offer(file);
                } else {
                    if (file.getName().toLowerCase().endsWith(".apk")) { //判断文件名是不是.apk为结尾的
                        mFileResult.add(file);
                        LogTracer.INSTANCE.print(TAG, "current apk file : " + file.getName());
                    }
                }
            }
        }
    }
}
