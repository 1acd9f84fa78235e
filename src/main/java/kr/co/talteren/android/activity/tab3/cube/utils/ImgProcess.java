/*
 * Builds a 2:1 panorama bitmap, imgSize*4 by imgSize*2, from six square face images. For each
 * output pixel, getCoord turns the column into a longitude and the row into a latitude, giving a
 * unit direction. The dominant axis of that direction picks the face, and the other two components
 * pick the texel. c2e fills the whole image; c2ePart redraws only the band covered by one face in
 * an existing bitmap; genImgEQ makes an opaque black starting image. cubeRate weights the y
 * component when the face is chosen and when the texel is placed.
 */
package kr.co.talteren.android.activity.tab3.cube.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImgProcess {

	/**
	 * Overwrites imgs with copies scaled to imgSize. Any entry whose scaling throws, such as a
	 * null one, becomes a blank bitmap of that size.
	 */
	public static Bitmap c2e(Bitmap[] imgs, int imgSize, double cubeRate){
		Bitmap orgImage;
		int width=imgSize*4;
		int height=imgSize*2;
		
		for(int j=0;j<imgs.length;j++){
			try{
				imgs[j] = Bitmap.createScaledBitmap(imgs[j], imgSize, imgSize, false);
			}catch(Exception e){
				imgs[j] = Bitmap.createBitmap(imgSize, imgSize, Bitmap.Config.ARGB_8888);
			}
		}
		orgImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		double[] coord;
		int xp, xc, yc;
		double aY, aX, aZ;
		for(int yp=0; yp<height; yp++)
			for(int xp_=0; xp_<width; xp_++){
				coord=getCoord(width, height, xp_, yp);
				aX = Math.abs(coord[0]);
				aY = Math.abs(coord[1]);
				aZ = Math.abs(coord[2]);
				// x faces use imgs[0] for -x and imgs[2] for +x, z faces use 1 for -z and 3 for
				// +z, and the rest use 4 for y<0 and 5 for y≥0. For example, direction (1,0,0)
				// picks imgs[2], and xc = (0+1)*imgSize/2 is the centre column.
				if(aX>aY*cubeRate && aX>aZ){
					if(coord[0]<0){
						xc=(int)((-coord[2]/aX+1)*imgSize/2);
						yc=(int)((coord[1]/(aX/cubeRate)+1)*imgSize/2);
						// A projected value of exactly 1 maps to imgSize, so clamping keeps
						// getPixel inside the bitmap.
						xp = imgs[0].getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					}
					else{
						xc=(int)((coord[2]/aX+1)*imgSize/2);
						yc=(int)((coord[1]/(aX/cubeRate)+1)*imgSize/2);
						xp = imgs[2].getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					}
				}
				else if(aZ>aY*cubeRate && aZ>aX){
					if(coord[2]<0){
						xc=(int)((coord[0]/aZ+1)*imgSize/2);
						yc=(int)((coord[1]/(aZ/cubeRate)+1)*imgSize/2);
						xp = imgs[1].getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					}
					else{
						xc=(int)((-coord[0]/aZ+1)*imgSize/2);
						yc=(int)((coord[1]/(aZ/cubeRate)+1)*imgSize/2);
						xp = imgs[3].getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					}
				}
				else{
					xc = (int)((coord[0]/(aY*cubeRate)+1)*imgSize/2);
					yc = (int)(((coord[1]<0?-1:1)*coord[2]/(aY*cubeRate)+1)*imgSize/2);
					if(coord[1]<0)
						xp = imgs[4].getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					else
						xp = imgs[5].getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
				}
				// Rebuilding the colour with Color.rgb drops alpha, so every output pixel is
				// opaque.
				int r = Color.red(xp);
				int g = Color.green(xp);
				int b = Color.blue(xp);
				orgImage.setPixel(xp_, yp, Color.rgb(r, g, b));

			}
		return orgImage;
	}
	
	/**
	 * imgSize is taken as height/2, so orgImage must be 2:1 like the output of c2e or genImgEQ.
	 * orgImage itself is modified and returned.
	 */
	public static Bitmap c2ePart(Bitmap orgImage, Bitmap img, int orgTag, double cubeRate){
		final int width = orgImage.getWidth();
		final int height = orgImage.getHeight();
		final int imgSize = height/2;
		final boolean booFront = (orgTag<4);
		
		Bitmap resizedImg;
		resizedImg = Bitmap.createScaledBitmap(img, imgSize, imgSize, false);
		double[] coord;
		int xp, xc, yc, xs, xe, ys, ye;
		double aX, aY, aZ;

		if(booFront){
			// For width 400, tag 0 covers columns -50 to 50 and tag 2 covers 150 to 250, over the
			// middle half of the rows. Negative columns are shifted by width, so tag 0 also writes
			// columns 350 to 399.
			xs=width/8*(2*orgTag-1);
			xe=width/8*(2*orgTag+1);
			ys=height/4;
			ye=height*3/4;
		}
		else{
			xs=0;
			xe=width;
			// Tag 4 covers the top half of the rows and tag 5 the bottom half, across the full
			// width.
			ys=imgSize*(orgTag-4);
			ye=imgSize*(orgTag-3);
		}

		for(int yp=ys; yp<ye; yp++)
			for(int xp_=xs; xp_<xe; xp_++){
				coord=getCoord(width, height, (xp_<0?width:0)+xp_, yp);
				aX = Math.abs(coord[0]);
				aY = Math.abs(coord[1]);
				aZ = Math.abs(coord[2]);
				if(aX>aY*cubeRate && aX>aZ){
					// Inside a side band, position alone decides which side face applies, so only
					// pixels that land on a y face are skipped and left unchanged.
					if(!booFront)
						continue;
					if(coord[0]<0){
						xc=(int)((-coord[2]/aX+1)*imgSize/2);
						yc=(int)((coord[1]/(aX/cubeRate)+1)*imgSize/2);
						xp = resizedImg.getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					}
					else{
						xc=(int)((coord[2]/aX+1)*imgSize/2);
						yc=(int)((coord[1]/(aX/cubeRate)+1)*imgSize/2);
						xp = resizedImg.getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					}
				}
				else if(aZ>aY*cubeRate && aZ>aX){
					if(!booFront)
						continue;
					if(coord[2]<0){
						xc=(int)((coord[0]/aZ+1)*imgSize/2);
						yc=(int)((coord[1]/(aZ/cubeRate)+1)*imgSize/2);
						xp = resizedImg.getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					}
					else{
						xc=(int)((-coord[0]/aZ+1)*imgSize/2);
						yc=(int)((coord[1]/(aZ/cubeRate)+1)*imgSize/2);
						xp = resizedImg.getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
					}
				}
				else{
					// In a y-face band, pixels that land on a side face keep their old colour.
					if(booFront)
						continue;
					xc = (int)((coord[0]/(aY*cubeRate)+1)*imgSize/2);
					yc = (int)(((coord[1]<0?-1:1)*coord[2]/(aY*cubeRate)+1)*imgSize/2);
					xp = resizedImg.getPixel(Math.max(0, Math.min(imgSize-1, xc)), Math.max(0, Math.min(imgSize-1, yc)));
				}
				int r = Color.red(xp);
				int g = Color.green(xp);
				int b = Color.blue(xp);
				orgImage.setPixel((xp_<0?width:0)+xp_, yp, Color.rgb(r, g, b));

			}
		return orgImage;
	}
	
	/**
	 * For example, width 400 with pX 300 gives pX_p 0 and phi 0; pY 100 of height 200 gives theta
	 * 0, so the direction is (1,0,0). phi runs over [-1.5π, 0.5π) and theta over [-π/2, π/2).
	 */
	private static double[] getCoord(int width, int height, int pX, int pY){
		double pX_p = ((double)pX*2)/width-1.5;
		double pY_p = ((double)pY*2)/height-1;
		double phi = pX_p*Math.PI;
		double theta = pY_p*Math.PI/2;
		double aX = Math.cos(theta)*Math.cos(phi);
		double aY = Math.sin(theta);
		double aZ = Math.cos(theta)*Math.sin(phi);
		double[] coord = {aX, aY, aZ};
		return coord;
		
	}
	
	public static Bitmap genImgEQ(int imgSize){
		Bitmap orgImage = Bitmap.createBitmap(imgSize*4, imgSize*2, Bitmap.Config.ARGB_8888);
		// Opaque black, so any region that c2ePart has not drawn stays black.
		orgImage.eraseColor(0xff000000);
		return orgImage;
	}
}
