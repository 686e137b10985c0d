-- Tables of the hocki2_0506 database, as dao/DataBase.java reads and writes them.
-- Running this file again empties the database and seeds it anew.
-- The program itself creates and drops the table maTranKetQua.
DROP TABLE IF EXISTS maTranKetQua, dangnhap, GiangVien, Lop, MonHoc, Phong, Khu, LoaiPhong,
    TinhTrang, PhanPhongThucHanh, Lich, PhanCong, BangDSCacThuDuocSap, BangThoiGianThucHanh,
    ThoiKhoaBieu, ThamSo, BangRangBuocGiangVien, BangRangBuoc, BangRangBuocPhong;

CREATE TABLE dangnhap (ten varchar(50) PRIMARY KEY, matKhau varchar(50) NOT NULL);
CREATE TABLE GiangVien (idGiangVien varchar(20) PRIMARY KEY, tenGiangVien varchar(100));
CREATE TABLE Lop (idLop varchar(20) PRIMARY KEY, tenLop varchar(100), siSo integer);
CREATE TABLE MonHoc (idMonHoc varchar(20) PRIMARY KEY, tenMonHoc varchar(100),
    tinchiLyThuyet integer, tinchiThucHanh integer);
CREATE TABLE Khu (maKhu varchar(20) PRIMARY KEY, tenKhu varchar(100));
CREATE TABLE LoaiPhong (idLoaiPhong integer PRIMARY KEY, yNghia varchar(100));
CREATE TABLE TinhTrang (idTinhTrang integer PRIMARY KEY, yNghia varchar(100));
CREATE TABLE Phong (idPhong varchar(20) PRIMARY KEY, idLoaiPhong integer, idTinhTrang integer,
    soLuongSinhVien integer, idKhu varchar(20));
CREATE TABLE PhanPhongThucHanh (idLop varchar(20), idMonHoc varchar(20), soPhongThucHanh integer,
    PRIMARY KEY (idLop, idMonHoc));
CREATE TABLE Lich (idLop varchar(20), idMonHoc varchar(20), idGiangVien varchar(20),
    idPhong varchar(20), thu integer, tietBatDau integer, tietKetThuc integer);
CREATE TABLE PhanCong (idLop varchar(20), idMonHoc varchar(20), idGiangVien varchar(20),
    coCanhThucHanh integer, PRIMARY KEY (idLop, idMonHoc, idGiangVien));
CREATE TABLE BangDSCacThuDuocSap (DanhSachThuDuocSap integer);
CREATE TABLE BangThoiGianThucHanh (ThoiGianThucHanh varchar(50));
CREATE TABLE ThoiKhoaBieu (idLop varchar(20), thu integer, idMonHoc varchar(20),
    tenMonHoc varchar(100), hinhThucHoc varchar(20), idGiangVien varchar(20),
    tenGiangVien varchar(100), nhomThucHanh integer, tietBatDau integer, tietKetThuc integer,
    idPhong varchar(20));
CREATE TABLE ThamSo (soLanLap integer, soLuongCaThe integer, soLuongGen integer,
    xacSuatLai double precision, xacSuatDotBien double precision,
    xacSuatDaoGen double precision, tiLeCaTheLayTuTheHeChaMe double precision);
CREATE TABLE BangRangBuocGiangVien (maGiangVien varchar(20), thu integer, tietBatDau integer,
    tietKetThuc integer);
CREATE TABLE BangRangBuoc (idMonHoc varchar(20), idPhong varchar(20),
    PRIMARY KEY (idMonHoc, idPhong));
CREATE TABLE BangRangBuocPhong (maPhong varchar(20), thu integer, tietBatDau integer,
    tietKetThuc integer);

INSERT INTO dangnhap VALUES ('admin', 'admin');
-- The room types are spelled in decomposed Unicode, as XuLyDuLieu compares them.
INSERT INTO LoaiPhong VALUES (1, U&'Pho\0300ng Th\01b0\0323c Ha\0300nh'),
    (2, U&'Pho\0300ng Ly\0301 Thuy\00ea\0301t');
INSERT INTO TinhTrang VALUES (1, 'Tốt'), (2, 'Không Tốt');
INSERT INTO Khu VALUES ('A', 'Khu A');
INSERT INTO ThamSo VALUES (100, 20, 0, 0.8, 0.1, 0.1, 0.5);
INSERT INTO BangDSCacThuDuocSap VALUES (2), (3), (4), (5), (6), (7);
INSERT INTO BangThoiGianThucHanh VALUES ('Ca Ngay');
