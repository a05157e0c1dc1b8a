package com.peltalia.world.game;

class bb_data {
    public static String g_FixDataPath(String t_path){
        int t_i=t_path.indexOf(":/",0);
        // A path counts as having a scheme only when its first "/" directly follows the ":" of
        // ":/".
        if(t_i!=-1 && t_path.indexOf("/",0)==t_i+1){
            return t_path;
        }
        if(t_path.startsWith("./") || t_path.startsWith("/")){
            return t_path;
        }
        return "monkey://data/"+t_path;
    }
}
